/*
 * Serializable record that pairs a user id with that user's approval state. The Approval enum has
 * only UNKNOWN and YES, and both fields are read through getters only.
 */
package com.zalrezo.simplegamebox.model.appcomment;

import java.io.Serializable;

public class UserInfo implements Serializable{
    enum Approval {
        UNKNOWN("UNKNOWN"),
        YES("YES");

        private String approval;
        Approval(String approval) {
            this.approval = approval;
        }
        public String getApproval() {
            return approval;
        }
    }


    private Approval approval;//点赞类型

    private long id;

    public Approval getApproval() {
        return approval;
    }

    public long getId() {
        return id;
    }
}
