/*
 * An ArrayList whose mode fixes both its preset contents and how it clones and prints. Modes 1 and
 * 2 and any other non-3 mode are prefilled constant lists used for membership checks. Mode 3 holds
 * Element values, clones by copying each element, and prints their outer HTML one per line.
 */
package app.tracking.core;

import event.track.EventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import markup.Element;
import markup.Node;

import text.StringBuilders;

public final class StringList extends ArrayList {
    // 3 holds elements; 0 blocked android ids, 1 tracked event types, 2 payment keys
    public final int mode;

    public StringList(List list) {
        super(list);
        mode = 3;
    }

    public StringList(int size) {
        super(size);
        mode = 3;
    }

    /**
     * The second argument is not used. Any mode other than 1, 2 or 3 gets the three fixed id
     * strings.
     */
    public StringList(int mode, int ignored) {
        super();
        this.mode = mode;
        if (mode == 1) {
            add(EventType.TRACK_EVENT_TYPE_APPLICATION_START);
            add(EventType.TRACK_EVENT_TYPE_APPLICATION_INSTALL);
            add(EventType.TRACK_EVENT_TYPE_APPLICATION_PURCHASE);
            add(EventType.TRACK_EVENT_TYPE_APPLICATION_IMPRESSION);
        } else if (mode == 2) {
            add("_pay_amount");
            add("_currency_type");
        } else if (mode != 3) {
            add("9774d56d682e549c");
            add("0123456789abcdef");
            add("0000000000000000");
        }
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final Object clone() {
        switch (mode) {
            case 3: {
                // Each element is copied, so edits to the clone's elements leave this list
                // untouched; the other modes use ArrayList's shallow clone.
                StringList list = new StringList(size());
                Iterator it = iterator();
                while (it.hasNext()) {
                    list.add(((Element) it.next()).copy());
                }
                return list;
            }
            default:
                return super.clone();
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Object
    public final String toString() {
        switch (mode) {
            case 3: {
                // borrow and release are called as a pair, and release produces the returned
                // string.
                StringBuilder sb = StringBuilders.borrow();
                Iterator it = iterator();
                while (it.hasNext()) {
                    Node v = (Element) it.next();
                    // A newline goes only between elements, so an empty list prints an empty
                    // string and two elements print as two lines.
                    if (sb.length() != 0) {
                        sb.append("\n");
                    }
                    sb.append(v.outerHtml());
                }
                return StringBuilders.release(sb);
            }
            default:
                return super.toString();
        }
    }
}
