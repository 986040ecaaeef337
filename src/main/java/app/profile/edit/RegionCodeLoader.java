/*
 * Reads the region code asset line by line as UTF-8 and publishes the lines in a static shared
 * list, returning an empty string so it can run as a mapping step in a reactive chain; the input
 * string is ignored.
 */
package app.profile.edit;

import android.content.Context;
import android.content.res.AssetManager;

import com.live.videochat.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import country.CountryCodes;
import io.reactivex.functions.Function;

public final class RegionCodeLoader implements Function<String, String> {
    @Override
    public String apply(String s) {
        long time = System.currentTimeMillis();
        Context ctx = App.instance;
        List<String> lines = new ArrayList<>();

        BufferedReader bufferedReader = null;
        try {
            AssetManager am = ctx.getAssets();
            InputStream inputStream = am.open("regioncode_en.txt");
            bufferedReader = new BufferedReader( new InputStreamReader(inputStream,"UTF-8"));

            String data;
            // Each line is kept as read, blank ones included; an I/O failure part way leaves
            // whatever was read so far.
            while ((data = bufferedReader.readLine()) != null){
                lines.add(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (bufferedReader != null){
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Assigned even after a failure, so readers get an empty or partial list rather than null.
        CountryCodes.regionCodes = lines;
        time = System.currentTimeMillis() - time;
        CountryCodes.regionCodes.size();
        return "";
    }
}
