package com.pridedor.connector.confluence.api.transformers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.pridedor.connector.confluence.model.AttachmentDTO;
import com.pridedor.connector.confluence.model.CommentDTO;
import com.pridedor.connector.confluence.model.GroupDTO;
import com.pridedor.connector.confluence.model.PageDTO;
import com.pridedor.connector.confluence.model.UserDTO;
import com.pridedor.connector.core.model.Source;
import com.pridedor.pbingest.CoredocOuterClass;
import com.pridedor.pbingest.DocumentOuterClass;
import com.pridedor.pbingest.Identifier;
import com.pridedor.pbingest.UserOuterClass;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class TransformersTest {
    /**
     * The base URL and the instance name feed into every document's links and xid.
     */
    private final Source source = new Source("http://wiki", Source.Application.CONFLUENCE, "main");
    private final TransformersFactory factory = new TransformersFactory();

    static String name(Identifier.ResourceIdentifier id) {
        return id.getResourceType().getResource() + ":" + id.getIdentifier();
    }

    @Test
    void pageCarriesIdentifiersContributorsReadersAndSeconds() {
        // Times are given in milliseconds. 1999 and 3000 become 1 and 3 seconds, so fractions are
        // cut off.
        PageDTO page = new PageDTO("7", 1999, 3000, "Title", "Body", "author", List.of("p1"), List.of("s1"),
                List.of("u1"), List.of("g1"), null);
        DocumentOuterClass.Document document = factory.getTransformer(page, source).transform();

        Identifier.ResourceIdentifier xid = document.getXid();
        // The resource is page, source and connector are both confluencedc, the instance is main,
        // and the identifier is the page id.
        assertEquals(List.of("page", "confluencedc", "confluencedc", "main", "7"),
                List.of(xid.getResourceType().getResource(), xid.getResourceType().getSource(),
                        xid.getResourceType().getConnector(), xid.getSourceInstance(), xid.getIdentifier()));
        assertEquals(1, document.getDateCreated().getSeconds());
        assertEquals(3, document.getDateModified().getSeconds());
        CoredocOuterClass.Coredoc core = document.getCore();
        // The author is primary, and the next two lists become secondary and tertiary
        // contributors.
        assertEquals(List.of("user:author CONTRIBUTION_PRIMARY", "user:p1 CONTRIBUTION_SECONDARY",
                "user:s1 CONTRIBUTION_TERTIARY"), core.getContributors().getContributorsList().stream()
                .map(c -> name(c.getIdOriginal()) + " " + String.join(",", c.getRolesList()))
                .collect(Collectors.toList()));
        // User readers come first, then groups as acl_group readers.
        assertEquals(List.of("user:u1", "acl_group:g1"),
                core.getAclReadersList().stream().map(TransformersTest::name).collect(Collectors.toList()));
        // The URL is built from the base and the page id.
        assertEquals("http://wiki/pages/viewpage.action?pageId=7", core.getUrl());
    }

    @Test
    void commentsPointAtTheirPageAndAttachmentsCarryTheirFile() {
        // The second argument, 7, becomes the comment's parent, page:7.
        CommentDTO comment = new CommentDTO("9", "7", 0, 0, "t", "b", "a", null, null, null, null);
        CoredocOuterClass.Coredoc core = factory.getTransformer(comment, source).transform().getCore();
        assertEquals("page:7", name(core.getParentId()));
        assertEquals(CoredocOuterClass.ContentResourceType.CONTENT_RESOURCE_TYPE_COMMENT, core.getResourceType());

        AttachmentDTO attachment = new AttachmentDTO("5", "text/plain", 0, 0, "a.txt", "/download/a.txt", "key", "a",
                null, null, null, null);
        DocumentOuterClass.Document document = factory.getTransformer(attachment, source).transform();
        assertEquals("file:5", name(document.getXid()));
        // The mime type and download key pass through unchanged, and the attachment's path is
        // joined to the base URL.
        assertEquals(List.of("text/plain", "key", "http://wiki/download/a.txt"), List.of(
                document.getCore().getMimeType(), document.getCore().getDownloadKey(), document.getCore().getUrl()));
    }

    @Test
    void usersAndGroups() {
        // The last argument, false, gives an inactive user, and the username sent is the email
        // ann@x, not ann.
        UserDTO user = new UserDTO("u", 0, 0, "Ann", "A", "B", "ann", "ann@x", "Dev", false);
        UserOuterClass.User sent = factory.getTransformer(user, source).transform().getUser();
        assertEquals(UserOuterClass.User.Status.STATUS_INACTIVE, sent.getStatus());
        assertEquals(List.of("ann@x", "ann@x"), List.of(sent.getUsername(), sent.getEmails(0)));
        // A blank email is refused as soon as the DTO is built.
        assertThrows(IllegalArgumentException.class,
                () -> new UserDTO("u", 0, 0, "Ann", "A", "B", "ann", " ", "Dev", true));

        GroupDTO group = new GroupDTO("g", 0, 0, "devs", "devs", List.of("u1", "u2"));
        DocumentOuterClass.Document document = factory.getTransformer(group, source).transform();
        assertEquals("acl_group:g", name(document.getXid()));
        // Group members are sent as user identifiers in the given order.
        assertEquals(List.of("user:u1", "user:u2"), document.getAclGroup().getMembersList().stream()
                .map(TransformersTest::name).collect(Collectors.toList()));
    }
}
