// Stand-in for the router device, for runs and tests: access schedules.
package router;

import org.w3c.dom.Element;

import static router.RouterServer.add;
import static router.RouterServer.text;

/**
 * Stand-in for the router device, for runs and tests: "show schedule" lists the configured
 * schedules with their "schedule action" entries (day of week 0 = Sunday, hour and minute).
 */
class ScheduleArea implements Area {
    private static final String[] DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    @Override
    public boolean answer(RouterServer router, RouterServer.Command c, Element response) {
        if (!c.name.equals("show schedule")) {
            return false;
        }
        for (Element schedule : router.entries("schedule")) {
            String name = text(schedule, "name");
            Element s = add(response, "schedule", null);
            s.setAttribute("name", name);
            for (Element action : router.entries("schedule action")) {
                if (name.equals(text(action, "name"))) {
                    Element a = add(s, "action", null);
                    a.setAttribute("type", text(action, "action"));
                    a.setAttribute("left", "0");
                    a.setAttribute("next", "no");
                    add(a, "dow", DAYS[Integer.parseInt(text(action, "dow")) % 7]);
                    add(a, "time", String.format("%02d:%02d",
                            Integer.parseInt(text(action, "hour")), Integer.parseInt(text(action, "min"))));
                }
            }
        }
        return true;
    }
}
