/*
 * Declares a final class with no body of its own that implements the o00oo00O interface.
 */
package kotlinx.coroutines.flow

class Oooo00o : o00oo00O
