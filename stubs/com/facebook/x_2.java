// Stand-in for a Facebook SDK background task (a Callable), under the minified name the code uses
// (com.facebook.x_2).
package com.facebook;

import java.util.concurrent.Callable;

public interface x_2 extends Callable<Object> {}
