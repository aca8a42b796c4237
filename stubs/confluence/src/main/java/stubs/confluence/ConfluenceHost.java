/*
 * Everything is built once in the constructor; service then resolves the session user per request
 * and dispatches to the event endpoint or to a declared action.
 */
package stubs.confluence;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.cache.CacheManager;
import com.atlassian.confluence.core.ContentEntityObject;
import com.atlassian.confluence.core.ContentPermissionManager;
import com.atlassian.confluence.pages.PageManager;
import com.atlassian.confluence.security.PermissionManager;
import com.atlassian.confluence.security.SpacePermissionManager;
import com.atlassian.confluence.setup.settings.GlobalSettingsManager;
import com.atlassian.confluence.spaces.Space;
import com.atlassian.confluence.spaces.SpaceManager;
import com.atlassian.confluence.user.AuthenticatedUserThreadLocal;
import com.atlassian.confluence.user.UserAccessor;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.sal.api.pluginsettings.PluginSettingsFactory;
import com.atlassian.sal.api.transaction.TransactionTemplate;
import com.atlassian.user.Group;
import com.atlassian.user.User;
import com.atlassian.xwork.ParameterSafe;
import com.opensymphony.xwork2.Action;
import com.opensymphony.xwork2.ActionContext;
import com.pridedor.connector.core.feeder.Feeder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import net.java.ao.EntityManager;
import net.java.ao.RawEntity;
import net.java.ao.builder.EntityManagerBuilder;

import org.apache.struts2.ServletActionContext;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.component.AbstractLifeCycle;
import org.eclipse.jetty.util.component.LifeCycle;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Part of the Confluence stand-in: the host's part, and no more. It loads the content file, reads
 * the plug-in's atlassian-plugin.xml, migrates its ActiveObjects entities, wires the plug-in's
 * beans with the stand-in components in a Spring context (as Confluence's scanner would) and
 * serves the declared action: a fresh action per request, its Velocity template rendered or its
 * redirect sent. Sign-in stand-in: "os_username=NAME" on any request signs that user in for the
 * HTTP session, with no password. "POST /stub/event" with "type" (an event class's simple name)
 * and "id" publishes that event on the stored entity, as Confluence does when content changes.
 *
 * <p>Settings: confluence.port (8090), confluence.content (the content file) and
 * feeder.plaintext (true, as the feed server stand-in speaks plaintext).
 */
public class ConfluenceHost extends HttpServlet {
    private static final String[] EVENT_PACKAGES = {"content.page", "content.blogpost", "content.comment",
            "content.attachment", "space", "user", "group"};

    private final ContentStore store;
    private final AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
    private final VelocityEngine velocity = new VelocityEngine();
    private final Map<String, Element> actions = new HashMap<>();

    public static void main(String[] args) throws Exception {
        start(Integer.getInteger("confluence.port", 8090),
                Path.of(System.getProperty("confluence.content", "stubs/content.json")),
                Boolean.parseBoolean(System.getProperty("feeder.plaintext", "true"))).join();
    }

    /**
     * Starts the host with the plug-in on the classpath; stopping the returned server closes the
     * plug-in's context too.
     */
    public static Server start(int port, Path contentFile, boolean feederPlainText) throws Exception {
        ConfluenceHost host = new ConfluenceHost(ContentStore.load(contentFile), feederPlainText);
        Server server = new Server(port);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.SESSIONS);
        handler.addServlet(new ServletHolder(host), "/*");
        server.setHandler(handler);
        server.addLifeCycleListener(new AbstractLifeCycle.AbstractLifeCycleListener() {
            @Override
            public void lifeCycleStopped(LifeCycle event) {
                host.context.close();
            }
        });
        server.start();
        System.out.println("Confluence stand-in listening on port "
                + ((ServerConnector) server.getConnectors()[0]).getLocalPort());
        return server;
    }

    private ConfluenceHost(ContentStore store, boolean feederPlainText) throws Exception {
        this.store = store;
        org.w3c.dom.Document plugin;
        try (InputStream xml = getClass().getClassLoader().getResourceAsStream("atlassian-plugin.xml")) {
            plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
        }

        // A fresh in-memory HSQLDB per host, named by nanoTime, so every start begins with empty
        // plug-in tables and nothing survives a stop.
        EntityManager entityManager = EntityManagerBuilder.url("jdbc:hsqldb:mem:confluence" + System.nanoTime())
                .username("sa").password("").none().build();
        NodeList entities = plugin.getElementsByTagName("entity");
        for (int i = 0; i < entities.getLength(); i++) {
            @SuppressWarnings("unchecked")
            Class<? extends RawEntity<?>> type =
                    (Class<? extends RawEntity<?>>) Class.forName(entities.item(i).getTextContent().trim());
            entityManager.migrate(type);
        }

        context.registerBean(ContentStore.class, () -> store);
        context.registerBean(ActiveObjects.class, () -> new ActiveObjects(entityManager));
        for (Class<?> component : new Class<?>[] {UserAccessor.class, SpaceManager.class, PageManager.class,
                PermissionManager.class, SpacePermissionManager.class, ContentPermissionManager.class,
                GlobalSettingsManager.class, PluginSettingsFactory.class, TransactionTemplate.class,
                CacheManager.class, EventPublisher.class}) {
            context.registerBean(component);
        }
        context.scan("com.pridedor.connector");
        context.refresh();
        context.getBean(Feeder.class).setUsePlainText(feederPlainText);

        NodeList packages = plugin.getElementsByTagName("package");
        for (int i = 0; i < packages.getLength(); i++) {
            Element pkg = (Element) packages.item(i);
            NodeList declared = pkg.getElementsByTagName("action");
            for (int j = 0; j < declared.getLength(); j++) {
                Element action = (Element) declared.item(j);
                // The key must equal the request's path info exactly: namespace /admin and name
                // config give /admin/config.action.
                actions.put(pkg.getAttribute("namespace") + "/" + action.getAttribute("name") + ".action", action);
            }
        }

        velocity.setProperty("resource.loaders", "class");
        velocity.setProperty("resource.loader.class.class",
                "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
        velocity.init();
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        if (request.getParameter("os_username") != null) {
            request.getSession().setAttribute("os_username", request.getParameter("os_username"));
        }
        // An unknown or absent name resolves to null, which counts as anonymous; the finally block
        // resets it so a pooled thread never keeps a previous user.
        AuthenticatedUserThreadLocal.set(store.getUser((String) request.getSession().getAttribute("os_username")));
        try {
            String path = request.getPathInfo();
            if (path.equals("/stub/event") && request.getMethod().equals("POST")) {
                publishEvent(request, response);
            } else if (actions.containsKey(path)) {
                runAction(actions.get(path), request, response);
            } else {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
            }
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            AuthenticatedUserThreadLocal.set(null);
            ActionContext.clear();
        }
    }

    private void runAction(Element declared, HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        Action action = (Action) context.getAutowireCapableBeanFactory()
                .createBean(Class.forName(declared.getAttribute("class")));
        for (Map.Entry<String, String[]> parameter : request.getParameterMap().entrySet()) {
            // A parameter spaceKey looks for setSpaceKey; only @ParameterSafe setters taking one
            // String get its first value, and other parameters are dropped without error.
            String setter = "set" + Character.toUpperCase(parameter.getKey().charAt(0)) + parameter.getKey().substring(1);
            for (Method method : action.getClass().getMethods()) {
                if (method.getName().equals(setter) && method.isAnnotationPresent(ParameterSafe.class)
                        && method.getParameterCount() == 1 && method.getParameterTypes()[0] == String.class) {
                    method.invoke(action, parameter.getValue()[0]);
                }
            }
        }
        ActionContext.of().bind();
        ServletActionContext.setRequest(request);
        String resultName = action.execute();

        NodeList results = declared.getElementsByTagName("result");
        for (int i = 0; i < results.getLength(); i++) {
            Element result = (Element) results.item(i);
            if (result.getAttribute("name").equals(resultName)) {
                String location = result.getTextContent().trim();
                if (result.getAttribute("type").equals("redirect")) {
                    response.sendRedirect(location);
                } else {
                    VelocityContext model = new VelocityContext();
                    model.put("action", action);
                    response.setContentType("text/html;charset=UTF-8");
                    velocity.getTemplate(location, "UTF-8").merge(model, response.getWriter());
                }
                return;
            }
        }
        // Reached when execute returns a name that no result declares; service wraps it in an
        // IOException.
        throw new IllegalStateException("No result '" + resultName + "' declared for " + declared.getAttribute("name"));
    }

    private void publishEvent(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String type = request.getParameter("type");
        String id = request.getParameter("id");
        Class<?> eventClass = null;
        // Every package is tried, so if two define the type, the later one in the list wins.
        for (String pkg : EVENT_PACKAGES) {
            try {
                eventClass = Class.forName("com.atlassian.confluence.event.events." + pkg + "." + type);
            } catch (ClassNotFoundException e) {
                // not in this package
            }
        }
        // The abstract event bases have no public constructor: they are no event to publish.
        if (type == null || id == null || eventClass == null || eventClass.getConstructors().length == 0) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Unknown event type " + type);
            return;
        }
        Constructor<?> constructor = eventClass.getConstructors()[0];
        Class<?> entityType = constructor.getParameterTypes()[0];
        Object entity = null;
        // A content id must be all digits; anything else leaves entity null and ends in the 400
        // below.
        if (ContentEntityObject.class.isAssignableFrom(entityType) && id.matches("\\d+")) {
            entity = store.getById(Long.parseLong(id));
        } else if (entityType == Space.class) {
            entity = store.getSpace(id);
        } else if (entityType == User.class) {
            entity = store.getUser(id);
        } else if (entityType == Group.class) {
            entity = store.getGroup(id);
        }
        if (!entityType.isInstance(entity)) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "No " + entityType.getSimpleName() + " " + id);
            return;
        }
        context.getBean(EventPublisher.class).publish(constructor.newInstance(entity));
        response.getWriter().println("Published " + type + " on " + id);
    }
}
