// Stand-in for Tinker's PatchListener (com.tencent.tinker, not served): the type Bugly's TinkerManager keeps its patch listener as.
package com.tencent.tinker.lib.listener;

public interface PatchListener {
}
