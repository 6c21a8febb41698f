// Stand-in for MobSDK's PolicyThrowable (com.mob.commons.dialog, Mob's own repository, not served); app.policy.PolicyException is that class.
package app.push.service.product;

import app.policy.PolicyException;

public class ProductException extends PolicyException {

    public ProductException(String message) {
        super(message);
    }
}
