/*
 * Turns DLNA device commands into RxJava Observables. Each method builds a fresh anonymous command
 * subclass inside Observable.create and runs it. The command's onSuccess and onError callbacks
 * then become emitter events. Read operations parse the XML response node with XPath, while write
 * operations emit 0 as a plain success marker. Work runs on the io scheduler and results arrive on
 * the Android main thread. The only state shared between methods is the default port constant.
 */
package com.beldebex.remote.ui.newui.managers.dlna;

import com.beldebex.api.commands.dlna.NDMDlnaDirectoryCommand;
import com.beldebex.api.commands.dlna.NDMDlnaPortCommand;
import com.beldebex.api.commands.dlna.NDMDlnaRescanCommand;
import com.beldebex.api.commands.dlna.NDMServiceDlnaCommand;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DlnaManagerImpl implements DlnaManager {
    /**
     * getPort reports this value when the port entry is missing or empty; for example, a response
     * without config/port yields 8200.
     */
    private static final int DEFAULT_DLNA_PORT = 8200;

    @Override
    public Observable<List<SharedFolder>> getSharedFolders() {
        // Each subscription creates and runs a new command, so subscribing again sends the request
        // again. subscribeOn moves that run to the io scheduler, and observeOn delivers the list
        // on the Android main thread.
        return Observable.<List<SharedFolder>>create(emitter ->
           new NDMDlnaDirectoryCommand(){
               @Override
               public void onSuccess(Node node) throws XPathExpressionException {


                   List<SharedFolder> sharedFoldersList = new ArrayList<>();
                   XPath xPath = XPathFactory.newInstance().newXPath();
                   try {
                       // Selects every child element named config of the response node. If there
                       // are none, the loop is skipped and an empty list is still emitted.
                       NodeList arrayFolders = ( NodeList)xPath.evaluate("config", node, XPathConstants.NODESET);

                       for(int i = 0; i < arrayFolders.getLength(); i++) {
                           Node currentNode = arrayFolders.item(i);
                           // String evaluation gives empty text, not null, for a missing directory
                           // child, so such an entry is kept with an empty path.
                           String currentDir = (String) xPath.evaluate("directory", currentNode, XPathConstants.STRING);

                           String currentType = (String)xPath.evaluate("media-type", currentNode, XPathConstants.STRING);
                           // A missing media-type also evaluates to empty text and falls back to
                           // "any"; for example, <config><directory>/media</directory></config>
                           // yields SharedFolder("/media", "any").
                           if (currentType == null || currentType.isEmpty()) {
                               currentType = SharedFolder.ANY_MEDIA_TYPE;
                           }

                           sharedFoldersList.add(new SharedFolder(currentDir, currentType));
                       }

                       // The whole list goes out as a single item followed by completion, so each
                       // subscription receives exactly one list on success.
                       emitter.onNext(sharedFoldersList);
                       emitter.onComplete();
                   } catch (XPathExpressionException e) {
                       emitter.onError(e);
                   }
               }

               @Override
               public void onError(Integer errorCode, Node node) throws XPathExpressionException {
                   // The error code and response node are dropped, so subscribers only ever see
                   // this fixed message.
                   emitter.onError(new Throwable("Can't get dlna directories"));
               }

               @Override
               public String getCommandType() {
                   return "config";
               }
           }.run())
                .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> getEnabled() {
        return Observable.<Boolean>create(emitter ->
                new NDMServiceDlnaCommand(){

                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xPath = XPathFactory.newInstance().newXPath();

                        try {
                            // Only the exact text yes maps to true; no, an empty value or a
                            // missing config/enabled element all give false.
                            String enableRes = (String) xPath.evaluate("config/enabled", node, XPathConstants.STRING);
                            boolean isEnabled = "yes".equals(enableRes);
                            emitter.onNext(isEnabled);
                            emitter.onComplete();

                        } catch (XPathExpressionException e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onError(Integer errorCode, Node node) throws XPathExpressionException {
                        emitter.onError(new Throwable("DLNA: can't get state"));
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.run())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> getPort() {
        return Observable.<Integer>create(emitter ->
                new NDMDlnaPortCommand(){

                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xPath = XPathFactory.newInstance().newXPath();

                        try {
                            String rawPort = (String) xPath.evaluate("config/port", node, XPathConstants.STRING);
                            // An empty or missing port falls back to DEFAULT_DLNA_PORT; otherwise
                            // the text is parsed, so "9000" emits 9000.
                            if (rawPort == null || rawPort.isEmpty()) {
                                emitter.onNext(DEFAULT_DLNA_PORT);
                            } else {
                                emitter.onNext(Integer.valueOf(rawPort));
                            }

                            emitter.onComplete();
                        } catch (XPathExpressionException e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onError(Integer errorCode, Node node) throws XPathExpressionException {
                        emitter.onError(new Throwable("DLNA: can't get port"));
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.run())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> searchNewFiles() {
        return Observable.<Integer>create(emitter ->
                new NDMDlnaRescanCommand(){

                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        // The response content is not read; 0 serves only as a success signal
                        // before completion.
                        emitter.onNext(0);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Integer errorCode, Node node) throws XPathExpressionException {
                        emitter.onError(new Throwable("DLNA: can't search new files"));
                    }

                }.run())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> reindex() {
        // Uses the same rescan command as searchNewFiles, but applies full() before run() to
        // select the full variant of the request.
        return Observable.<Integer>create(emitter ->
                new NDMDlnaRescanCommand(){

                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        emitter.onNext(0);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Integer errorCode, Node node) throws XPathExpressionException {
                        emitter.onError(new Throwable("DLNA: can't reindex"));
                    }

                }.full().run() )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> setEnabled(boolean enable) {
        return Observable.<Integer>create(emitter ->{
            // The command is kept in a local variable so its form can be adjusted before it runs.
            NDMServiceDlnaCommand command = new NDMServiceDlnaCommand(){

                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    emitter.onNext(0);
                    emitter.onComplete();
                }

                @Override
                public void onError(Integer errorCode, Node node) throws XPathExpressionException {
                    emitter.onError(new Throwable("DLNA: can't change state"));
                }

            };

            // Enabling runs the command unchanged, while disabling first calls no(), so one
            // command class covers both states.
            if (!enable) {
                command.no();
            }

            // run() comes after the optional no() call so that the request goes out with the
            // chosen state.
            command.run();
        } )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
