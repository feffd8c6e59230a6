// Stand-in for redmadrobot input-mask (not the real com.redmadrobot library, which this build
// does not use). Only the strategy the app uses is offered.
package com.redmadrobot.inputmask.helper

/** How [com.redmadrobot.inputmask.MaskedTextChangedListener] picks among its formats. */
enum class AffinityCalculationStrategy {
    /** The format whose output shares the longest prefix with the typed text wins. */
    PREFIX
}
