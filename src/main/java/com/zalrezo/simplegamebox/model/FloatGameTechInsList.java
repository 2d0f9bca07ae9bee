/*
 * Wraps one FloatGameTechyInsInfo under the JSON key tech, which Jackson reads and writes through
 * the annotated field.
 */
package com.zalrezo.simplegamebox.model;

import org.codehaus.jackson.annotate.JsonProperty;

public class FloatGameTechInsList {

    @JsonProperty
    FloatGameTechyInsInfo tech;

    public FloatGameTechyInsInfo getTech() {
        return tech;
    }

    public void setTech(FloatGameTechyInsInfo tech) {
        this.tech = tech;
    }
}
