package com.xm.ark.adcore.global;

import java.util.Collections;
import java.util.Set;

/** The names of the SDK's own processes, where the SDK does not start. The app runs none of them. */
public interface IProcess {

    /**
     * Empty and immutable, so no process name ever matches it.
     */
    Set<String> PROCESS_NAMES = Collections.emptySet();
}
