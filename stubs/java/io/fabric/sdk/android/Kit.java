// Stand-in for the crash-report service (see README).
package io.fabric.sdk.android;

public abstract class Kit {
}
