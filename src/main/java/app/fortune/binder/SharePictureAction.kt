package app.fortune.binder

class SharePictureAction(
    val guard: ShareGuardAction
) : (String) -> Unit {
    /**
     * The path passed in is the saved image path from the capture callback.
     */
    fun sharePicture(path: String) {
        // With no shareHelper set, both steps are skipped and nothing is shown.
        guard.binder.shareHelper?.sharePicPath = path
        guard.binder.shareHelper?.show()
    }

    override fun invoke(path: String) {
        sharePicture(path)
    }
}
