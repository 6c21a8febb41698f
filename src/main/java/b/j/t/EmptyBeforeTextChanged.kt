/*
 * A shared action with the beforeTextChanged signature that ignores every argument.
 */
package b.j.t

object EmptyBeforeTextChanged : Function4<CharSequence?, Int, Int, Int, Unit> {

    override fun invoke(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
