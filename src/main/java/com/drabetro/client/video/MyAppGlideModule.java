package com.drabetro.client.video;

import b.a.a.n.a_2;

/**
 * Declares nothing of its own; all behaviour comes from the superclass.
 */
public class MyAppGlideModule extends a_2 {}
