/*
 * Manages the router's schedules through NDM requests and reports results by posting events on the
 * default EventBus rather than returning values. Reading is a two-stage chain: a show command
 * lists the schedule nodes and their actions, then a second request fetches each schedule's
 * description and posts the collected list. Creating and editing chain too: the schedule command,
 * used only when creating, leads to a description command, and that command's success replaces all
 * of the schedule's actions with start/stop pairs built from the periods. Data passes between
 * stages only through the names and lists captured by the anonymous command and request
 * subclasses.
 */
package com.beldebex.remote.managers.network;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.NDM.NDMXMLParser;
import com.beldebex.api.commands.NDMIpHotspotHostCommand;
import com.beldebex.api.commands.NDMKnownHostCommand;
import com.beldebex.api.commands.NDMScheduleActionCommand;
import com.beldebex.api.commands.NDMScheduleCommand;
import com.beldebex.api.commands.NDMScheduleDescriptionCommand;
import com.beldebex.api.commands.NDMShowScheduleCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.events.ScheduleDeleteEvent;
import com.beldebex.remote.events.ScheduleEditEvent;
import com.beldebex.remote.managers.network.events.GetAllSchedulesEvent;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;
import com.beldebex.remote.ui.schedule.model.Schedule;
import com.beldebex.remote.ui.schedule.model.ScheduleAction;
import com.beldebex.remote.ui.schedule.model.SchedulePeriod;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ScheduleManager {
    /**
     * Turns a zero-based index into a one-based name, so matchWith 0 gives "schedule1" and 2 gives
     * "schedule3"; Locale.ENGLISH keeps the digits ASCII whatever the device locale.
     */
    public static String getEmptyScheduleName(int matchWith) {
        return String.format(Locale.ENGLISH, "schedule%d", matchWith + 1);
    }

    /**
     * The result arrives only as a ScheduleDeleteEvent, true from onSuccess and false from
     * onError, so callers must subscribe on the default EventBus.
     */
    public static void deleteSchedule(String name) {
        NDMScheduleCommand scheduleCommand = new NDMScheduleCommand();
        scheduleCommand.name(name);
        // Calling no() is the only step that differs from the create path in
        // getCreateScheduleCommand, which sets just the name.
        scheduleCommand.no();

        NDMRequest req = new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodes) {
                super.onSuccess(nodes);
                EventBus.getDefault().post(new ScheduleDeleteEvent(true));
            }

            @Override
            public void onError(Exception error) {
                super.onError(error);
                EventBus.getDefault().post(new ScheduleDeleteEvent(false));
            }
        };
        req.addCommand(scheduleCommand);
        req.run();
    }

    /**
     * Only the first stage runs here. The description and the actions follow from its onSuccess,
     * so the ScheduleEditEvent for a new schedule comes only after all three stages.
     */
    public static void createSchedule(int matchWith, String description, ArrayList<SchedulePeriod> periods) {
        getCreateScheduleCommand(matchWith, description, periods).run();
    }

    /**
     * Editing skips the schedule command and starts at the description stage with the existing
     * name, so the schedule's actions are replaced as a whole.
     */
    public static void editSchedule(Schedule schedule, String description, ArrayList<SchedulePeriod> periods) {
        getScheduleDescriptionCommand(schedule.getName(), description, periods).run();
    }

    /***
     * Get all schedules with fields from network controller; the result is posted as GetAllSchedulesEvent
     */
    public static void getAllSchedules() {
        // On versions below 2.6 nothing is sent and a null list is posted, so subscribers must
        // tell null (not available) apart from an empty list.
        if (!DeviceVersion.versionLess(2, 6)) {
            getShowScheduleCommand().run();
        } else {
            EventBus.getDefault().post(new GetAllSchedulesEvent(null));
        }
    }

    public static void setHostSchedule(final LocalNetworkDeviceModel model) {
        NDMIpHotspotHostCommand ipHotspotHostCommand = new NDMIpHotspotHostCommand().mac(model.mac);

        // The local flag is cleared before the request runs and no callback restores it, so the
        // model shows access allowed whatever the outcome.
        model.isAccessDeny = false;
        if (model.schedule != null) {
            ipHotspotHostCommand.schedule(model.schedule.getName());
        } else {
            ipHotspotHostCommand.access("permit");
        }

        // The three commands go in one request in this order: the known-host entry by MAC and
        // name, the hotspot host setting, then a save of the system configuration.
        new NDMRequest()
                .addCommand(new NDMKnownHostCommand().mac(model.mac).name(model.getName()))
                .addCommand(ipHotspotHostCommand)
                .addCommand(new NDMSystemConfigurationSaveCommand())
                .run();
    }

    /**
     * The posted list is the same object that each description command appends to in its
     * onSuccess, so it holds only schedules whose description was read.
     */
    private static NDMRequest getScheduleRequest(final List<Schedule> schedules) {
        return new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodes) {
                super.onSuccess(nodes);
                EventBus.getDefault().post(new GetAllSchedulesEvent(schedules));
            }
        };
    }

    /**
     * On success the schedule is added to the shared list only after its description is set. On
     * error a null event is posted for that command alone, so with several schedules a subscriber
     * can receive more than one event.
     */
    private static NDMScheduleDescriptionCommand getScheduleDescriptionCommand(final XPath xPath, final List<Schedule> schedules, final Schedule schedule) {
        return new NDMScheduleDescriptionCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                String description = (String) xPath.evaluate("config/description", node, XPathConstants.STRING);
                schedule.setDescription(description);
                schedules.add(schedule);
            }

            @Override
            public void onError(Integer errorCode, Node errorNode) throws XPathExpressionException {
                EventBus.getDefault().post(new GetAllSchedulesEvent(null));
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(schedule.getName());
    }

    private static NDMShowScheduleCommand getShowScheduleCommand() {
        return new NDMShowScheduleCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                super.onSuccess(node);

                // One XPath instance is created per reply and shared by every description command
                // built below.
                XPath xpath = XPathFactory.newInstance().newXPath();
                // schedules is filled later by the description stage; rawSchedules holds the
                // parsed schedules that have no description yet.
                List<Schedule> schedules = new ArrayList<>();
                List<Schedule> rawSchedules = new ArrayList<>();

                NodeList allScheduleNodes = (NodeList) xpath.evaluate("schedule", node, XPathConstants.NODESET);
                for (int i = 0; i < allScheduleNodes.getLength(); i++) {
                    Node scheduleNode = allScheduleNodes.item(i);
                    String scheduleName = getAttributeTextContent(scheduleNode, "name");
                    final Schedule schedule = new Schedule(scheduleName);

                    LogHelper.d("scheduleName:" + scheduleName);
                    ArrayList<ScheduleAction> scheduleActions = new ArrayList<>();
                    for (int j = 0; j < scheduleNode.getChildNodes().getLength(); j++) {
                        Node scheduleAction = scheduleNode.getChildNodes().item(j);
                        // Text and whitespace children have no local name, so only element
                        // children become actions.
                        if (scheduleAction.getLocalName() != null) {
                            scheduleActions.add(getScheduleAction(scheduleAction));
                        }
                    }
                    LogHelper.d("scheduleActions.size():" + scheduleActions.size());

                    schedule.setScheduleActions(scheduleActions);

                    rawSchedules.add(schedule);
                }

                // Every schedule gets a description command in this one request; three schedule
                // nodes give three commands.
                NDMRequest request = getScheduleRequest(schedules);
                for (int i = 0; i < rawSchedules.size(); i++) {
                    Schedule schedule = rawSchedules.get(i);
                    NDMScheduleDescriptionCommand scheduleDescriptionCommand = getScheduleDescriptionCommand(xpath, schedules, schedule);
                    request.addCommand(scheduleDescriptionCommand);
                }
                request.run();

                // With no schedules the request above carries no commands, so the empty list is
                // posted here and subscribers get an empty result instead of nothing.
                if (rawSchedules.size() == 0){
                    EventBus.getDefault().post(new GetAllSchedulesEvent(schedules));
                }
            }

            @Override
            public String getCommandType() {
                return "command";
            }
        };
    }

    /**
     * Missing attributes come back as "" from getAttributeTextContent, but a missing dow or time
     * child gives null. If a child name repeats, the map keeps the text of the last one.
     */
    private static ScheduleAction getScheduleAction(Node actionNode) {
        String type = getAttributeTextContent(actionNode, "type");
        String left = getAttributeTextContent(actionNode, "left");
        String next = getAttributeTextContent(actionNode, "next");

        Map<String, String> childrenTextContent = new LinkedHashMap<>();
        for (int j = 0; j < actionNode.getChildNodes().getLength(); j++) {
            Node childItem = actionNode.getChildNodes().item(j);
            if (childItem.getLocalName() != null) {
                childrenTextContent.put(childItem.getLocalName(), childItem.getTextContent());
            }
        }
        String dow = childrenTextContent.get("dow");
        String time = childrenTextContent.get("time");

        LogHelper.d("type:" + type + ", left:" + left + ", next:" + next + ", dow:" + dow + ", time:" + time);

        return new ScheduleAction(type, left, next, dow, time);
    }

    private static String getAttributeTextContent(Node node, String attrubteName) {
        // Returns "" when the node is null, has no attribute map (as for text nodes) or lacks the
        // named attribute, so callers never see null from this helper.
        return node != null && node.getAttributes() != null && node.getAttributes().getNamedItem(attrubteName) != null ? node.getAttributes().getNamedItem(attrubteName).getTextContent() : "";
    }

    private static NDMScheduleCommand getCreateScheduleCommand(final int matchWith, final String scheduleDescription, final ArrayList<SchedulePeriod> scheduleWorkPeriods) {
        final String finalScheduleName = getEmptyScheduleName(matchWith);
        NDMScheduleCommand ndmScheduleCommand = new NDMScheduleCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                super.onSuccess(node);
                // The description command starts only after the schedule command succeeds, so
                // description and actions always target a schedule name the router has just
                // accepted.
                getScheduleDescriptionCommand(finalScheduleName, scheduleDescription, scheduleWorkPeriods).run();
            }
        };
        ndmScheduleCommand.name(finalScheduleName);
        return ndmScheduleCommand;
    }

    private static NDMScheduleDescriptionCommand getScheduleDescriptionCommand(final String scheduleName, String description, final ArrayList<SchedulePeriod> scheduleWorkPeriods) {
        NDMScheduleDescriptionCommand ndmScheduleDescriptionCommand = new NDMScheduleDescriptionCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                super.onSuccess(node);
                setScheduleActions(scheduleName, scheduleWorkPeriods);
            }
        };
        ndmScheduleDescriptionCommand.name(scheduleName);
        ndmScheduleDescriptionCommand.description(description);

        // The XML is built in a throwaway request only for logging; that request is never run, and
        // the command itself is returned to be run by the caller.
        LogHelper.d(NDMXMLParser.serialize(new NDMRequest().addCommand(ndmScheduleDescriptionCommand)));
        return ndmScheduleDescriptionCommand;
    }

    private static void setScheduleActions(String scheduleName, ArrayList<SchedulePeriod> periods) {
        NDMRequest req = new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodes) {
                super.onSuccess(nodes);
                EventBus.getDefault().post(new ScheduleEditEvent(true));
            }

            @Override
            public void onError(Exception error) {
                super.onError(error);
                EventBus.getDefault().post(new ScheduleEditEvent(false));
            }
        };

        // The negated action command comes first in the same request, so existing actions are
        // cleared before the new pairs are added.
        NDMScheduleActionCommand scheduleActionDeleteCommand = new NDMScheduleActionCommand();
        scheduleActionDeleteCommand.name(scheduleName);
        scheduleActionDeleteCommand.no();
        req.addCommand(scheduleActionDeleteCommand);

        // Each period i adds a start and then a stop command, both tagged period(i); n periods
        // make 1 + 2n commands, so 3 periods make 7.
        for (int i = 0; i < periods.size(); i++) {
            SchedulePeriod period = periods.get(i);
            NDMScheduleActionCommand startScheduleCommand = new NDMScheduleActionCommand();
            startScheduleCommand.name(scheduleName);
            startScheduleCommand.action("start");
            startScheduleCommand.min(period.getStartMin());
            startScheduleCommand.hour(period.getStartHour());
            startScheduleCommand.dow(period.getFirstDowForAction());
            startScheduleCommand.day(period.getFirstDayForAction());
            startScheduleCommand.period(i);
            req.addCommand(startScheduleCommand);

            NDMScheduleActionCommand stopScheduleCommand = new NDMScheduleActionCommand();
            stopScheduleCommand.name(scheduleName);
            stopScheduleCommand.action("stop");
            // An end time of 00:00 means the end of the day
            if (period.getEndHour() == 0 && period.getEndMin() == 0) {
                // For a period from 22:00 to 00:00 the stop action is sent as 23:59.
                stopScheduleCommand.min(59);
                stopScheduleCommand.hour(23);
            } else {
                stopScheduleCommand.min(period.getEndMin());
                stopScheduleCommand.hour(period.getEndHour());
            }
            // The stop uses the same first day and day-of-week as the start, so both actions of a
            // period are tied to the period's first day.
            stopScheduleCommand.dow(period.getFirstDowForAction());
            stopScheduleCommand.day(period.getFirstDayForAction());
            stopScheduleCommand.period(i);
            req.addCommand(stopScheduleCommand);
        }

        LogHelper.d(NDMXMLParser.serialize(req));
        req.run();
    }

}
