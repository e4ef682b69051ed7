/*
 * Turns a JSON object's "name" string into bridge calls: splitStatements cuts it at semicolons,
 * BridgeType.fromStatement classifies each piece, and parseAll keeps the pieces not classified as
 * None, filling their args through parseArgs. applyTidArgs then reads a parsed method's args and,
 * for a three-argument "tid" call, saves the two values in the TraceSession obtained with the
 * PreferenceStore context.
 */
package app.bridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.prefs.PreferenceStore;
import app.trace.TraceSession;

/**
 * 解析js代码，获得js方法列表.
 */
public class BridgeMethod {
    public BridgeType type;
    public String name;
    public String[] args;


    /**
     * Leaves type and args null; parseAll builds its methods with the two-argument constructor
     * instead.
     */
    public BridgeMethod(String name) {
        this.name = name;
    }

    public BridgeMethod(String name, BridgeType type) {
        this.name = name;
        this.type = type;
    }


    /**
     * Splits the "name" value into statements and keeps those with a known bridge type.
     */
    public static List<BridgeMethod> parseAll(JSONObject jsonObject) {
        List<BridgeMethod> methods = new ArrayList<BridgeMethod>();
        if (jsonObject != null) {
            // A missing key yields "", which splitStatements turns into null, so the loop is
            // skipped and an empty list comes back.
            String name = jsonObject.optString("name", "");
            String[] statements = splitStatements(name);

            for (int i = 0; statements != null && i < statements.length; i++) {
                BridgeType type = BridgeType.fromStatement(statements[i]);
                if (type != BridgeType.None) {
                    BridgeMethod method = new BridgeMethod(statements[i], type);
                    method.args = parseArgs(statements[i]);
                    methods.add(method);
                }
            }
        }
        return methods;
    }

    /**
     * Stores the two values of a "tid" call when both are present.
     */
    public static void applyTidArgs(BridgeMethod bridgeMethod) {
        String[] args = bridgeMethod.getArgs();
        // Expects args to be set, as parseAll does; e.g. ["tid","k","v"] saves k with v, while
        // ["tid","k",""] saves nothing.
        if (args.length == 3 && TextUtils.equals("tid", args[0])) {
            TraceSession traceSession = TraceSession.getInstance(PreferenceStore.getInstance().getContext());
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                traceSession.save(args[1], args[2]);
            }

        }

    }

    public static String[] splitStatements(String name) {
        String[] tmpStatements = null;
        if (!TextUtils.isEmpty(name)) {
            String spl = ";";
            // String.split drops trailing empty pieces, so "a();b();" gives two statements.
            tmpStatements = name.split(spl);
            return tmpStatements;
        }
        return tmpStatements;
    }

    /**
     * Returns the quoted arguments between the outer parentheses, or null if there are none.
     */
    public static String[] parseArgs(String statement) {
        List<String> list = new ArrayList<String>();
        int start = statement.indexOf('(');
        int end = statement.lastIndexOf(')');
        // The first '(' and the last ')' are used, so nested parentheses stay inside the argument
        // text.
        if (start == -1 || end == -1 || end <= start) return null;

        String arg = statement.substring(start + 1, end);
        // Example: "f('tid', 'k', 'v')" splits into "'tid", "k", "v'", and the quote removal below
        // leaves tid, k, v; double-quoted args are not split, and "f()" gives one empty string.
        String[] results = arg.split("' *, *'", -1);
        for (String result : results) {
            String temp = result.trim().replaceAll("'", "").replaceAll("\"", "");
            list.add(temp);
        }

        return (String[]) list.toArray(new String[0]);
    }

    public BridgeType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String[] getArgs() {
        return args;
    }
}
