/*
 * A shared action with the onTextChanged signature that ignores every argument.
 */
package b.j.t

object EmptyOnTextChanged : Function4<CharSequence?, Int, Int, Int, Unit> {

    override fun invoke(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
