/*
 * Upgrade state listener whose five callbacks have empty bodies and ignore their isManual flag, so
 * registering it triggers no action on any upgrade event.
 */
package app.push2

import com.tencent.bugly.beta.upgrade.UpgradeStateListener

class UpgradeListener : UpgradeStateListener {
    override fun onUpgradeSuccess(isManual: Boolean) {

    }

    override fun onUpgradeFailed(isManual: Boolean) {

    }

    override fun onUpgrading(isManual: Boolean) {

    }

    override fun onDownloadCompleted(isManual: Boolean) {

    }

    override fun onUpgradeNoVersion(isManual: Boolean) {

    }
}
