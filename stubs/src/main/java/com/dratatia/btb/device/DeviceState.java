/*
 * Stand-in for the maker's device library (not served): the demo device, loaded from the saved
 * demo state in the app's assets (demo_state.csv).
 */
package com.dratatia.btb.device;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DeviceState extends BtbDevice {

    private DeviceState(Context context) {
        super(context, "demo");
    }

    @Override
    public boolean isDemo() {
        return true;
    }

    public static DeviceState load(Context context) {
        DeviceState state = new DeviceState(context);
        List<ProgramInfo> programs = new ArrayList<ProgramInfo>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("demo_state.csv"), "UTF-8"));
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    String[] fields = line.split(",");
                    if (fields[0].equals("program")) {
                        programs.add(new ProgramInfo(Integer.parseInt(fields[1]), fields[2],
                                Boolean.parseBoolean(fields[3]), Boolean.parseBoolean(fields[4])));
                    } else if (fields[0].equals("instrument")) {
                        Instrument instrument = fields[1].equals("left") ? state.getLeftInstrument() : state.getRightInstrument();
                        if (Boolean.parseBoolean(fields[2])) {
                            instrument.activate();
                        }
                        instrument.setMuted(Boolean.parseBoolean(fields[3]));
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("demo state not readable", e);
        }
        state.connect(programs);
        return state;
    }
}
