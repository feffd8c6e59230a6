/*
 * Empty marker type; it declares no members and has no behaviour.
 */
package com.dorlatro.android;

public final class DorlaTroApp_ComponentTreeDeps {}
