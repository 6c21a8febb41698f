/*
 * Link response whose payload is a free-form map of named parameter values.
 */
package app.pelrorix.model;

import java.util.HashMap;

public class ParamsLink extends BaseLink{

    public HashMap<String, Object> params;

}
