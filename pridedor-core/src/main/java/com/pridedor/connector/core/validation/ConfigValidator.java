/*
 * Checks a source ID of four colon-separated segments, the first a fixed namespace, and checks an
 * instance name, both against regular expressions and against each other. It throws
 * ConfigValidationError with a reason at the first failed rule. validateSourceId needs the
 * connector and source segments to be the wildcard or the given application name.
 * validateInstanceName needs a concrete name that equals the ID's third segment, unless that
 * segment is the wildcard. Neither method keeps state, so the calls can come in any order.
 */
package com.pridedor.connector.core.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigValidator {
    /**
     * Source segments may contain underscores; instance and connector segments may not. Each
     * segment must start with a lowercase letter or digit, or be a lone asterisk.
     */
    private static final String SOURCE_PATTERN = "(\\*|[a-z0-9][a-z0-9_\\-]*)";
    private static final String INSTANCE_PATTERN = "(\\*|[a-z0-9][a-z0-9\\-]*)";
    private static final String CONNECTOR_PATTERN = "(\\*|[a-z0-9][a-z0-9\\-]*)";
    private static final String PRIDEDOR_NAMESPACE = "pridedor";
    private static final String WILD_CARD = "*";
    /**
     * The full form is pridedor:<connector>:<instance>:<source>, for example
     * "pridedor:jiradc:main:jiradc" or "pridedor:*:*:*".
     */
    private static final String SID_PATTERN = String.format(
            "^%s:%s:%s:%s$", PRIDEDOR_NAMESPACE, CONNECTOR_PATTERN, INSTANCE_PATTERN, SOURCE_PATTERN
    );
    private static final Pattern SID_MATCHER = Pattern.compile(SID_PATTERN);
    /**
     * Used with matches(), which tests the whole string: "main" passes, while "Main" or "main:x"
     * fails.
     */
    private static final Pattern INSTANCE_MATCHER = Pattern.compile(INSTANCE_PATTERN);

    public void validateSourceId(String sid, String appName) throws ConfigValidationError {
        if (sid == null || sid.isEmpty()) {
            throw new ConfigValidationError("Source ID is null or empty");
        }

        Matcher matcher = SID_MATCHER.matcher(sid);

        if (!matcher.matches()) {
            throw new ConfigValidationError(
                    String.format("Source ID is not in the correct format: %s", sid)
            );
        }

        // Splitting on ':' puts the connector at index 1, the instance at 2 and the source at 3.
        String[] args = sid.split(":");
        if (args.length != 4) {
            throw new ConfigValidationError(
                    String.format("Source ID has missing parts: %s", sid)
            );
        }

        // The connector and source segments must each be "*" or equal appName. With appName
        // "jiradc", "pridedor:jiradc:main:jiradc" passes and "pridedor:jiradc:main:other" fails.
        String connectorName = args[1];
        if (!connectorName.equals(WILD_CARD) && !connectorName.equals(appName)) {
            throw new ConfigValidationError(
                    String.format(
                            "Connector name in Source ID does not match the application name. Source ID: %s, Application name: %s",
                            sid, appName
                    )
            );
        }

        String sourceName = args[3];
        if (!sourceName.equals(WILD_CARD) && !sourceName.equals(appName)) {
            throw new ConfigValidationError(
                    String.format(
                            "Source name in Source ID does not match the application name. Source ID: %s, Application name: %s",
                            sid, appName
                    )
            );
        }
    }

    /**
     * Only the instance goes through the pattern here. The sid is split without a format check, so
     * a null sid throws NullPointerException at the split.
     */
    public void validateInstanceName(String instance, String sid) throws ConfigValidationError {
        if (instance == null || instance.isEmpty()) {
            throw new ConfigValidationError("Instance name is null or empty");
        }

        Matcher matcher = INSTANCE_MATCHER.matcher(instance);
        if (!matcher.matches()) {
            throw new ConfigValidationError(
                    String.format("Instance name is not in the correct format: %s", instance)
            );
        }

        // The pattern admits "*", so this separate test is what rejects a wildcard instance.
        if (WILD_CARD.equals(instance)) {
            throw new ConfigValidationError(
                    String.format("Instance name cannot be wild card: %s", instance)
            );
        }

        String[] args = sid.split(":");
        // With sid "ns:conn:main:src", instance "main" passes and "test" fails. A third segment of
        // "*" accepts any valid instance, and a sid without exactly four parts fails.
        if (args.length != 4 || !(WILD_CARD.equals(args[2]) || instance.equals(args[2]))) {
            throw new ConfigValidationError(
                    String.format(
                            "Instance name does not match source id in JWT. Source ID: %s, Instance name: %s",
                            sid, instance
                    )
            );
        }
    }
}
