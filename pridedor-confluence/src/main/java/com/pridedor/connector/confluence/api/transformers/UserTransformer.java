/*
 * Maps a UserDTO to a user document: display, first and last names, job title, status and profile
 * URL. The email fills both the username field and the single email entry.
 */
package com.pridedor.connector.confluence.api.transformers;

import com.pridedor.connector.confluence.model.UserDTO;
import com.pridedor.connector.core.api.transformers.TransformerBase;
import com.pridedor.connector.core.model.Source;
import com.pridedor.pbingest.DocumentOuterClass;
import com.pridedor.pbingest.UserOuterClass;

public class UserTransformer extends TransformerBase<UserDTO>
{
    public UserTransformer(final UserDTO user, final Source source)
    {
        super(RESOURCE_USER, source, user);
    }

    public DocumentOuterClass.Document transform()
    {
        // Protobuf builder setters reject null, so every DTO field read here must be non-null or
        // building fails.
        final UserOuterClass.User user = UserOuterClass.User.newBuilder()
                .setDisplayName(entity.getDisplayName())
                .setFirstName(entity.getFirstName())
                .setLastName(entity.getLastName())
                .setUsername(entity.getEmail()) // TODO: Why Email as username?
                .setJobTitle(entity.getJobTitle())
                .addEmails(entity.getEmail())
                .setStatus(entity.isActive() ? UserOuterClass.User.Status.STATUS_ACTIVE : UserOuterClass.User.Status.STATUS_INACTIVE)
                .setUrl(entity.getUrl(source.getBaseUrl()))
                .build();
        return preBuild().setUser(user).build();
    }
}
