// Stand-in for a renamed MobSDK product marker class the SDK's product list names; only its class literal is used.
package app.crash.report;

public class ModuleE {
}
