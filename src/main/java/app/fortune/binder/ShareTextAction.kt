package app.fortune.binder

class ShareTextAction(
    val guard: ShareGuardAction
) : (String) -> Unit {
    /**
     * The text passed in is the saved image path from the capture callback. It is used as a
     * picture path, not as share text.
     */
    fun shareText(text: String) {
        guard.binder.shareHelper?.sharePicPath = text
        guard.binder.shareHelper?.show()
    }

    override fun invoke(text: String) {
        shareText(text)
    }
}
