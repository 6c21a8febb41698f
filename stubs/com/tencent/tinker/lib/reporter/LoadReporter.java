// Stand-in for Tinker's LoadReporter (com.tencent.tinker, not served): the type Bugly's TinkerManager keeps its load reporter as.
package com.tencent.tinker.lib.reporter;

public interface LoadReporter {
}
