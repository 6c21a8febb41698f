package app.push2

import com.tencent.bugly.beta.upgrade.UpgradeStateListener

/**
 * Every upgrade state callback is empty, so upgrade events are ignored here.
 */
class UpgradeListener : UpgradeStateListener {
    override fun onUpgradeSuccess(b: Boolean) {

    }

    override fun onUpgradeFailed(b: Boolean) {

    }

    override fun onUpgrading(b: Boolean) {

    }

    override fun onDownloadCompleted(b: Boolean) {

    }

    override fun onUpgradeNoVersion(p0: Boolean) {

    }
}
