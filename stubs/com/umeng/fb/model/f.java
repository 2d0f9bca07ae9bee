/*
 * Stand-in for a reply of the developer in Umeng's feedback conversation (com.umeng.fb.model).
 */
package com.umeng.fb.model;

public class f {
}
