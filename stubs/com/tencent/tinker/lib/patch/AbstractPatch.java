// Stand-in for Tinker's AbstractPatch (com.tencent.tinker, not served): the type Bugly's TinkerManager keeps its patch processor as.
package com.tencent.tinker.lib.patch;

public abstract class AbstractPatch {
}
