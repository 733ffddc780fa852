/*
 * Builds a Hessian exporter under the /RemoteServerService bean name once per HTTP request, for
 * whichever service the caller names. A non-empty business-context header is Base64-decoded,
 * deserialized under a class filter, and its properties are copied onto the injected
 * IronServiceContext. The api-interface header names the interface, whose package must appear in
 * remote.package-namespaces. The bean implementing that interface must carry @Service, and its
 * value or uncapitalized simple class name picks the bean to export.
 */
package com.spark.iron.remote.configuration;

import com.spark.iron.cl.context.IronServiceContext;
import com.spark.iron.cl.context.IronServiceContextSetter;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.lang.annotation.Annotation;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.remoting.caucho.HessianServiceExporter;
import org.springframework.stereotype.Service;
import org.springframework.util.Base64Utils;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

@Configuration
public class HessianServerConfiguration {

	/** the business-context header may hold only the context class and the types of its fields */
	private static final ObjectInputFilter SERVICE_CONTEXT_FILTER = ObjectInputFilter.Config.createFilter(
			IronServiceContextSetter.class.getName() + ";java.lang.Number;java.lang.Integer;java.math.BigDecimal;java.math.BigInteger;!*");

	@Autowired
	private HttpServletRequest httpServletRequest;

	@Autowired
	private ApplicationContext applicationContext;

	@Autowired
	private IronServiceContext ironServiceContext;

	/** packages whose interfaces may be named in the api-interface header; none when unset */
	@Value("${remote.package-namespaces:}")
	private String[] packageNamespaces;

    @Bean(name = "/RemoteServerService")
    @Scope(scopeName = "request")
    public HessianServiceExporter remoteService() {
        String apiInterface = httpServletRequest.getHeader("api-interface");

        String businessContext = httpServletRequest.getHeader("business-context");

        // A missing or empty header leaves the context bean as it is.
        if (!"".equals(businessContext) && businessContext != null) {
            try {

                byte[] objectByteArray = Base64Utils.decodeFromString(businessContext);
                ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(objectByteArray));
                objectInputStream.setObjectInputFilter(SERVICE_CONTEXT_FILTER);
                Object serviceContextDeserialize = objectInputStream.readObject();
                // Properties with these three names are skipped, so only the context's own fields
                // are copied onto the target.
                BeanUtils.copyProperties(serviceContextDeserialize, ironServiceContext,
                        new String[] { "exposeProxy", "preFiltered", "targetSource" });
            }
            catch (Exception e) {
                // Any decode, filter rejection, class lookup or copy failure aborts creating the
                // bean.
                throw new RuntimeException("Service context not created." + e.toString());
            }
        }

        Class<?> appImplClass = null;

        HessianServiceExporter exporter = new HessianServiceExporter();

        // Without an api-interface header, the exporter is returned with no service or interface
        // set.
        if (apiInterface != null && !"".equals(apiInterface))
            try {
                // ClassUtils.getPackageName keeps the text before the last dot. For
                // com.example.api.OrderApi the list must hold com.example.api exactly; a parent
                // package does not match.
                if (!Arrays.asList(packageNamespaces).contains(ClassUtils.getPackageName(apiInterface)))
                    throw new RuntimeException("Interface package is not exported.");

                if (appImplClass == null)
                    appImplClass = applicationContext.getBean(Class.forName(apiInterface)).getClass();

                if (appImplClass == null)
                    throw new RuntimeException("Implementation class not found.");

                // findAnnotation also searches superclasses and interfaces, so a proxy subclass
                // still finds @Service declared on its parent.
                Annotation serviceAnn = AnnotationUtils.findAnnotation(appImplClass, Service.class);

                if (serviceAnn == null)
                    throw new RuntimeException("Service annotation class not found.");

                // Reads the annotation's value attribute, the explicit bean name if one was given.
                String beanName = (String) AnnotationUtils.getValue(serviceAnn);

                if ("".equals(beanName) || beanName == null)
                    beanName = "";

                // fall back to the default bean name derived from the class name
                if ("".equals(beanName)) {
                    // For example, OrderServiceImpl becomes orderServiceImpl.
                    beanName = StringUtils.uncapitalize(appImplClass.getSimpleName());

                    if ("".equals(beanName))
                        throw new RuntimeException("Service beanName not found.");
                }

                exporter.setService(applicationContext.getBean(beanName));
                exporter.setServiceInterface(Class.forName(apiInterface));
                // Lets Hessian serialize argument and result types that do not implement
                // Serializable.
                exporter.setAllowNonSerializable(true);
                // Must run after the service and interface are set.
                exporter.afterPropertiesSet();

            }
            catch (Exception e) {
                // Wraps every failure above, including the package check, in one message.
                throw new RuntimeException("Service not exported." + e.toString());
            }

        return exporter;
	}
}
