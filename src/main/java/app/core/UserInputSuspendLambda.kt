/*
 * Runs a UserInputBlock with the given delay under the view model's mutatorMutex at UserInput
 * priority.
 */
package app.core

private class UserInputSuspendLambda(
    private val viewModel: InputViewModel,
    private val delayMillis: Long
) {
    suspend operator fun invoke() {
        viewModel.mutatorMutex.mutate(InteractionSource2.UserInput, UserInputBlock(this.delayMillis))
    }

}
