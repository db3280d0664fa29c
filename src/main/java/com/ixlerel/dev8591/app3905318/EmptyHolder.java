/*
 * Declares a final class with no members or behaviour.
 */
package com.ixlerel.dev8591.app3905318;

public final class EmptyHolder {}
