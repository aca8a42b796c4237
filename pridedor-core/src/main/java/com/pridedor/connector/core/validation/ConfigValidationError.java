/*
 * Checked exception that carries the validator's reason for rejecting a configuration value.
 */
package com.pridedor.connector.core.validation;

public class ConfigValidationError extends Exception {
    public ConfigValidationError(String message) {
        super(message);
    }
}
