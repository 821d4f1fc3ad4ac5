// Stand-in for vivo's push SDK, which no registry serves.
package com.vivo.push.util;

public class VivoPushException extends Exception {
}
