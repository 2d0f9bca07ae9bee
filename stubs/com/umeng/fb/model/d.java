/*
 * Stand-in for Umeng's feedback sync listener (com.umeng.fb.model): told the user's replies sent
 * and the developer's replies received.
 */
package com.umeng.fb.model;

import java.util.List;

public interface d {

    void b(List<e> sent);

    void a(List<f> replies);
}
