/*
 * Exposes one permission name as a compile-time string constant for code to reference.
 */
package com.lanranix.mbtagps;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.lanranix.busgps.permission.C2D_MESSAGE";
  }
}
