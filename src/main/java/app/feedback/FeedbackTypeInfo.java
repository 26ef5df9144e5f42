/*
 * Immutable value that holds a feedback type code with two resource ids, one for its label and one
 * for its hint, and builds its equality, hash and text from all three fields.
 */
package app.feedback;

import dsl.DslUtils;

public final class FeedbackTypeInfo {
    public final int type;
    public final int stringId;
    public final int hintStringId;

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof FeedbackTypeInfo)) {
            return false;
        } else {
            FeedbackTypeInfo that = (FeedbackTypeInfo)other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if(this.type != that.type) {
                return false;
            } else if(this.stringId != that.stringId) {
                return false;
            } else {
                return this.hintStringId == that.hintStringId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // type's hash times 31 is passed with stringId and 31 to DslUtils.combineHash, and
        // hintStringId's hash is added last; all three fields feed in, matching the fields equals
        // compares.
        int result = Integer.hashCode(this.type) * 31;
        result = DslUtils.combineHash(this.stringId, result, 31);
        return Integer.hashCode(this.hintStringId) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Data(type=").append(this.type)
                .append(", stringId=")
                .append(this.stringId)
                .append(", hintStringId=");
        return DslUtils.appendAndClose(builder, this.hintStringId, ')');
    }

    public FeedbackTypeInfo(int type,
                            int stringId, int hintStringId) {
        super();
        this.type = type;
        this.stringId = stringId;
        this.hintStringId = hintStringId;
    }
}
