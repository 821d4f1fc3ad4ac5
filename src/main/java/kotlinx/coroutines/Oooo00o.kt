/*
 * Defines an abstract class whose constructor passes its job of type J straight to oO00OO.
 */
package kotlinx.coroutines

abstract class Oooo00o<J : O000OOO>(job: J) : oO00OO<J>(job)
