/*
 * Checks ConfigValidator's rules for the source id and the instance name, both judged against the
 * sid form pridedor:application:instance:application. Each failing value is also passed as the
 * assertion message, so a report names the value that was wrongly accepted.
 */
package com.pridedor.connector.core.validation;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ConfigValidatorTest {
    private final ConfigValidator validator = new ConfigValidator();

    @Test
    void sourceIdMustNameThisApplicationOrAWildcard() {
        assertDoesNotThrow(() -> validator.validateSourceId("pridedor:confluencedc:main:confluencedc", "confluencedc"));
        // A sid whose last three parts are all * is accepted for any application.
        assertDoesNotThrow(() -> validator.validateSourceId("pridedor:*:*:*", "confluencedc"));
        // Rejected: null and empty, a prefix other than pridedor, only three parts, the
        // application in another case, and a different application in the second or the fourth
        // part.
        for (String sid : new String[] {null, "", "other:confluencedc:main:confluencedc",
                "pridedor:confluencedc:main", "pridedor:Confluencedc:main:confluencedc",
                "pridedor:jiradc:main:confluencedc", "pridedor:confluencedc:main:jiradc"}) {
            assertThrows(ConfigValidationError.class, () -> validator.validateSourceId(sid, "confluencedc"), sid);
        }
    }

    @Test
    void instanceMustBeConcreteAndMatchTheSourceId() {
        assertDoesNotThrow(() -> validator.validateInstanceName("main", "pridedor:confluencedc:main:confluencedc"));
        // A * in the sid's instance part lets any concrete name pass, here one with a hyphen.
        assertDoesNotThrow(() -> validator.validateInstanceName("eu-1", "pridedor:confluencedc:*:confluencedc"));
        // Against a sid naming main, each of these fails: null and empty, * itself, a name
        // differing only in case, and names other than main.
        for (String instance : new String[] {null, "", "*", "Main", "main_1", "other"}) {
            assertThrows(ConfigValidationError.class,
                    () -> validator.validateInstanceName(instance, "pridedor:confluencedc:main:confluencedc"), instance);
        }
    }
}
