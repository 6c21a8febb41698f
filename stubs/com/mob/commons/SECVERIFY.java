// Stand-in for MobSDK's product marker class com.mob.commons.SECVERIFY (Mob's own repository, not served); only its class literal is used.
package com.mob.commons;

public class SECVERIFY {
}
