/*
 * Stand-in for the maker's device library (not served) and a plain stand-in for the streamer
 * device itself: not connected until the device's side calls connect with its programs; the
 * device's side also sends the device's event broadcasts.
 */
package com.dratatia.btb.device;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BtbDevice {

    public static final String EVENT_ACTION = "com.dratatia.event";
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_LINK = "link";

    private final Context context;
    private final String id;
    private boolean connected;
    private boolean linkingEnabled = true;
    private List<ProgramInfo> devicePrograms = new ArrayList<ProgramInfo>();
    private List<ProgramInfo> programs = new ArrayList<ProgramInfo>();
    private Map<Integer, String> programNames = new HashMap<Integer, String>();
    private final Map<String, LinkInfo> links = new LinkedHashMap<String, LinkInfo>();
    private final Instrument left = new Instrument();
    private final Instrument right = new Instrument();

    public BtbDevice(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    public Context getContext() {
        return context;
    }

    public String getId() {
        return id;
    }

    public boolean isDemo() {
        return false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The device's side: connects with the given programs, which are read at once. */
    public void connect(List<ProgramInfo> programs) {
        connected = true;
        changePrograms(programs);
        readPrograms();
    }

    /** The device's side: its programs change; the app sees them once it reads them again. */
    public void changePrograms(List<ProgramInfo> programs) {
        devicePrograms = new ArrayList<ProgramInfo>(programs);
    }

    public void readPrograms() {
        programs = new ArrayList<ProgramInfo>(devicePrograms);
    }

    public List<ProgramInfo> getPrograms() {
        return programs;
    }

    public Map<Integer, String> getProgramNames() {
        return programNames;
    }

    public void setProgramNames(Map<Integer, String> names) {
        programNames = new HashMap<Integer, String>(names);
    }

    public void addLink(LinkInfo link) {
        links.put(link.getName(), link);
    }

    public Collection<LinkInfo> getLinks() {
        return links.values();
    }

    public LinkInfo getLink(LinkEvent event) {
        return links.get(event.getLinkName());
    }

    public boolean isLinkingEnabled() {
        return linkingEnabled;
    }

    public void setLinkingEnabled(boolean enabled) {
        linkingEnabled = enabled;
    }

    public Instrument getLeftInstrument() {
        return left;
    }

    public Instrument getRightInstrument() {
        return right;
    }

    public boolean hasActiveInstrument() {
        return left.isActive() || right.isActive();
    }

    /** The device's side: broadcasts an event; a link event also names its link. */
    public void sendEvent(String event) {
        sendEvent(event, null);
    }

    public void sendEvent(String event, String linkName) {
        context.sendBroadcast(new Intent(EVENT_ACTION).setPackage(context.getPackageName())
                .putExtra(EXTRA_EVENT, event).putExtra(EXTRA_LINK, linkName));
    }
}
