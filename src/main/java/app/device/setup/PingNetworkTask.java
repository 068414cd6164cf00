/*
 * Background check of internet reachability for the connect-progress screen. doInBackground first
 * resolves a fixed host name; only when that lookup fails does it ping a fixed IP once through a
 * shell process, treating exit code 0 as reachable. The boolean result goes to onSuccess. On
 * false, onSuccess builds the activity's Wi-Fi settings dialog the first time and shows it unless
 * it is already visible.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;

import lib.common.util.tools.ShellHelper;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * 配网进度页面：检测网络是否可用，不可用时弹框提示设置网络
 */
public class PingNetworkTask extends ThreadUtils.SimpleTask {
    public final Britetro_DeviceConnectProgressActivity activity;

    public PingNetworkTask(Britetro_DeviceConnectProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground() throws Throwable {
        String host = "";
        if (TextUtils.isEmpty(host)) {
            host = "www.baidu.com";
        }
        // Starts true, so a successful DNS lookup alone counts as reachable and no ping is run.
        boolean reachable = true;
        boolean resolved;
        try {
            // getByName throws rather than returning null on failure, so the catch below is what
            // sets resolved to false.
            resolved = InetAddress.getByName(host) != null;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            resolved = false;
        }
        if (!resolved) {
            // 域名解析失败时再通过ping检测
            String ip = null;
            // With no IP given, the fixed fallback address is pinged with a single packet (-c 1).
            String[] commands = {String.format("ping -c 1 %s", TextUtils.isEmpty(ip) ? "223.5.5.5" : ip)};
            // Stays -1 if starting the shell or waiting for it throws, which later makes the
            // result unreachable.
            int exitCode = -1;
            Process process = null;
            DataOutputStream stream = null;
            BufferedReader successReader = null;
            BufferedReader errorReader = null;
            StringBuilder successOutput = null;
            StringBuilder errorOutput = null;
            try {
                // The command is written to an interactive sh's stdin, one line at a time, rather
                // than passed as an argument.
                process = Runtime.getRuntime().exec("sh", null, null);
                stream = new DataOutputStream(process.getOutputStream());
                for (String command : commands) {
                    if (command != null) {
                        stream.write(command.getBytes());
                        stream.writeBytes(ShellHelper.LINE_SEP);
                        stream.flush();
                    }
                }
                // exit ends the shell so waitFor can return; without an argument the shell exits
                // with the last command's status, which is ping's.
                stream.writeBytes("exit" + ShellHelper.LINE_SEP);
                stream.flush();
                exitCode = process.waitFor();
                successOutput = new StringBuilder();
                errorOutput = new StringBuilder();
                successReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
                errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
                // Lines are joined with LINE_SEP between them and no trailing separator, e.g. two
                // lines give "a" + LINE_SEP + "b".
                String line = successReader.readLine();
                if (line != null) {
                    successOutput.append(line);
                    while ((line = successReader.readLine()) != null) {
                        successOutput.append(ShellHelper.LINE_SEP);
                        successOutput.append(line);
                    }
                }
                line = errorReader.readLine();
                if (line != null) {
                    errorOutput.append(line);
                    while ((line = errorReader.readLine()) != null) {
                        errorOutput.append(ShellHelper.LINE_SEP);
                        errorOutput.append(line);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Each resource is closed in its own try, so one failing close does not skip the
                // others; destroy then releases the process.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (successReader != null) {
                    try {
                        successReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (errorReader != null) {
                    try {
                        errorReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (process != null) {
                    process.destroy();
                }
            }
            if (successOutput != null) {
                successOutput.toString();
            }
            if (errorOutput != null) {
                errorOutput.toString();
            }
            // Only exit status 0 counts as reachable; a ping failure or the -1 left by an
            // exception both mean unreachable.
            reachable = exitCode == 0;
        }
        return reachable;
    }

    @Override
    public void onSuccess(Object result) {
        // Receives doInBackground's boolean; a true result does nothing.
        boolean canReachable = (boolean) result;
        if (!canReachable) {
            // 1.弹框提示是否要设置网络
            if (activity.switchWifiDialog == null) {
                // Built once and cached on the activity, so later failed checks reuse the same
                // dialog.
                activity.switchWifiDialog = new CommonDialog<>(null, "wifi_settings",
                        1, activity, new WifiSettingsConfirmListener(activity));
                activity.switchWifiDialog.viewCreatedListener = new UselessNetworkDialogInitializer(activity);
            }
            // The visibility check stops a repeated failed check from showing the dialog a second
            // time while it is open.
            if (!activity.switchWifiDialog.isVisible()) {
                activity.switchWifiDialog.show(activity.getSupportFragmentManager(), "wifi_connection");
            }
        }
    }
}
