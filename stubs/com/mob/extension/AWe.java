// Stand-in for MobSDK's product marker class com.mob.extension.AWe (Mob's own repository, not served); only its class literal is used.
package com.mob.extension;

public class AWe {
}
