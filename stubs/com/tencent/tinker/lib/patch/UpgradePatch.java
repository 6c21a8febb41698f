// Stand-in for Tinker's UpgradePatch (com.tencent.tinker, not served): the patch processor Bugly's TinkerManager creates; there is no hotfix engine to apply patches.
package com.tencent.tinker.lib.patch;

public class UpgradePatch extends AbstractPatch {
}
