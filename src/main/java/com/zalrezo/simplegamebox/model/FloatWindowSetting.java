/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.zalrezo.simplegamebox.model;

public class FloatWindowSetting {

}
