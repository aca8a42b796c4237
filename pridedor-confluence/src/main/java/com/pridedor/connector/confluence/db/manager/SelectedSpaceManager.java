/*
 * Persists selected space keys through Active Objects and reads them back or wipes them all. Each
 * public method is annotated as transactional, so a create, a full read or a full delete each runs
 * as a single unit.
 */
package com.pridedor.connector.confluence.db.manager;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.pridedor.connector.confluence.db.entity.SelectedSpace;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SelectedSpaceManager {
    private final ActiveObjects ao;

    @Autowired
    public SelectedSpaceManager(@ComponentImport ActiveObjects ao) {
        this.ao = ao;
    }

    @Transactional
    public SelectedSpace create(String spaceKey) {
        // Active Objects inserts the row here; the key is set afterwards, and save() is needed to
        // write it.
        SelectedSpace selectedSpace = ao.create(SelectedSpace.class);
        selectedSpace.setSpaceKey(spaceKey);
        selectedSpace.save();

        return selectedSpace;
    }

    @Transactional
    public List<SelectedSpace> getAllSelectedSpaces() {
        // find with no query returns every row as an array, which is wrapped as a fixed-size list.
        return Arrays.asList(ao.find(SelectedSpace.class));
    }

    @Transactional
    public void clearAllSelectedSpaces() {
        // The always-true where clause makes this delete every row of the table in one statement.
        ao.deleteWithSQL(SelectedSpace.class, "1=1");
    }
}
