/*
 * Supplies ActivateMsg's tuple scheme, building a new ActivateMsgTupleScheme on each getScheme
 * call.
 */
package app.stats;

class ActivateMsgTupleSchemeFactory implements SchemeFactory {

    @Override
    public Scheme getScheme() {
        return newScheme();
    }

    public ActivateMsgTupleScheme newScheme() {
        return new ActivateMsgTupleScheme();
    }
}
