/*
 * Fetches and clears the DECT call history by wrapping the NDM command callbacks in RxJava
 * Singles. getCalls parses the XML reply into Call objects. Each "call" element's children are
 * turned into a name-to-value map and then mapped field by field, and the list is sorted newest
 * first before it is emitted. clear only reports success or failure. In both methods the command
 * is started on the io scheduler and the result is observed on the Android main thread, so
 * subscribers can update the UI directly.
 */
package com.beldebex.remote.ui.newui.managers.calls;

import com.beldebex.api.commands.nvox.NDMDectCallHistoryClearCommand;
import com.beldebex.api.commands.nvox.NDMShowDectCallHistoryCommand;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.helpers.ParseHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CallManagerImpl implements CallManager {
    @Override
    public Single<List<Call>> getCalls() {
        // Single.create defers the request until subscription. subscribeOn(io) runs this lambda
        // and the command off the main thread, and observeOn(mainThread) delivers the list or the
        // error back on it.
        return Single.
                <List<Call>>
                        create(
                                emitter -> {
                                    new NDMShowDectCallHistoryCommand() {
                                        @Override
                                        public void onSuccess(Node node) throws XPathExpressionException {
                                            super.onSuccess(node);

                                            try {
                                                // The reply must contain a "call_history" child.
                                                // Without it the Single fails at once and no calls
                                                // are parsed.
                                                Node callHistoryNode = ParseHelper.findChildNodeWithName("call_history", node);

                                                if (callHistoryNode == null) {
                                                    emitter.onError(new Throwable("Invalid call history response"));
                                                    return;
                                                }

                                                NodeList nodeList = callHistoryNode.getChildNodes();

                                                List<Call> calls = new ArrayList<>();

                                                for (int i = 0; i < nodeList.getLength(); i++) {
                                                    Node callNode = nodeList.item(i);
                                                    // Only children whose local name is "call" are read.
                                                    // Text nodes and other elements between them are
                                                    // skipped.
                                                    if ("call".equals(callNode.getLocalName())) {
                                                        Map<String, String> callMap = ParseHelper.nameValuesFromChildren(callNode, null);

                                                        String typeString = callMap.get("type");

                                                        // Starts as INCOMING, so "incoming" and any type
                                                        // string not matched below both end up INCOMING.
                                                        Call.Type type = Call.Type.INCOMING;
                                                        switch (typeString) {
                                                            case "outgoing":
                                                                type = Call.Type.OUTGOING;
                                                                break;
                                                            case "forwarded":
                                                                type = Call.Type.FORWARDED;
                                                                break;
                                                            case "missed":
                                                                type = Call.Type.MISSED;
                                                                break;
                                                        }

                                                        // The pattern expects an English weekday and month
                                                        // abbreviation, then the day, a 24-hour time and a
                                                        // four-digit year. Locale.ENGLISH keeps those names
                                                        // parsable whatever the device language, and the
                                                        // local instance is never shared between threads.
                                                        SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.ENGLISH);

                                                        Date startTime = formatter.parse(callMap.get("start_time"));

                                                        String otherSideNumber = callMap.get("other_party_number");
                                                        String otherSideName = callMap.get("other_party_name");
                                                        // A missing or empty duration becomes 0 seconds. A
                                                        // value such as "75" becomes 75.
                                                        int duration = callMap.get("duration") != null && !callMap.get("duration").isEmpty() ? Integer.parseInt(callMap.get("duration")) : 0;
                                                        // A missing handset becomes "", while line, name and
                                                        // release reason may stay null. Call.getStatus
                                                        // treats a null reason as no reason.
                                                        String handset = callMap.get("hs") != null ? callMap.get("hs") : "";
                                                        String line = callMap.get("line");
                                                        String releaseReason = callMap.get("release_reason");

                                                        calls.add(
                                                                new Call(type,
                                                                        otherSideNumber,
                                                                        otherSideName,
                                                                        startTime,
                                                                        duration,
                                                                        handset,
                                                                        line,
                                                                        releaseReason)
                                                        );
                                                    }
                                                }

                                                // Newest calls first
                                                Collections.sort(calls, (call, other) -> other.getDateAndTime().compareTo(call.getDateAndTime()));

                                                emitter.onSuccess(calls);
                                            } catch (ParseException e) {
                                                LogHelper.w("Can't parse Call: " + e.getMessage());
                                                emitter.onError(e);
                                            }
                                        }

                                        @Override
                                        public void onError(Integer code, Node node) throws XPathExpressionException {
                                            LogHelper.w("Can't get call history");
                                            emitter.onError(new Throwable("Can't get call history"));
                                        }
                                    }.run();
                                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Integer> clear() {
        return Single.
                <Integer>
                        create(
                                emitter -> {
                                    new NDMDectCallHistoryClearCommand() {
                                        @Override
                                        public void onSuccess(Node node) throws XPathExpressionException {
                                            // The emitted 0 carries nothing from the reply. It
                                            // only signals that the clear succeeded.
                                            emitter.onSuccess(0);
                                        }

                                        @Override
                                        public void onError(Integer code, Node node) throws XPathExpressionException {
                                            LogHelper.w("Can't clear call history");
                                            emitter.onError(new Throwable("Can't clear call history"));
                                        }
                                    }.run();
                                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
