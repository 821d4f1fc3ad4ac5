// Stand-in for the vivo ad SDK's anti-fraud module, which no registry serves: only the members that its
// option callbacks (com.vivo.mobilead.antifraud.collect) call. No config comes from vivo's server.
package com.vivo.mobilead.antifraud.collect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The key that a DeviceParams field is sent under. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldKey {

    String value();
}
