/*
 * Checks EventMessage's JSON round trip: toJson followed by parse must give back every field, ids
 * left empty must come back as empty strings, and text that is not JSON must parse to null.
 */
package d.n.b.a.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventMessageTest {

    @Test
    public void jsonRoundTripKeepsEveryField() {
        // Constructor order is type, package, global id, task id, event id and property; the event
        // time is set separately.
        EventMessage sent = new EventMessage(4098, "com.nn.velrilia", "g-1", "t-7", "push_click", "{\"id\":3}");
        sent.setEventTime(1700000000000L);

        EventMessage read = EventMessage.parse(sent.toJson());

        assertEquals(4098, read.getType());
        assertEquals("com.nn.velrilia", read.getAppPackage());
        assertEquals("g-1", read.getGlobalId());
        assertEquals("t-7", read.getTaskId());
        assertEquals("push_click", read.getEventId());
        assertEquals("{\"id\":3}", read.getProperty());
        assertEquals(1700000000000L, read.getEventTime());
    }

    @Test
    public void emptyIdsAreLeftOutAndComeBackEmpty() {
        // The two-argument constructor must leave the type at 4096 and the ids and property empty.
        EventMessage read = EventMessage.parse(new EventMessage("com.nn.velrilia", "push_show").toJson());

        assertEquals(4096, read.getType());
        assertEquals("", read.getGlobalId());
        assertEquals("", read.getTaskId());
        assertEquals("", read.getProperty());
    }

    @Test
    public void unreadableJsonGivesNull() {
        assertNull(EventMessage.parse("not json"));
    }
}
