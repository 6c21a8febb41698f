// Stand-in for Tinker's PatchReporter (com.tencent.tinker, not served): the type Bugly's TinkerManager keeps its patch reporter as.
package com.tencent.tinker.lib.reporter;

public interface PatchReporter {
}
